package com.mellefen.ui.camerax
